/*
 * Runnable that uploads its stored floats as one vec3 uniform at the given location of the current
 * GL program; like any GLES20 call, it must run on the thread that owns the GL context.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public
class

UniformUploader

implements

Runnable

{

public

final

float

[

]

values

;

public

final

int

location

;

public
UniformUploader

(

ShaderContext

shaderContext

,

int location

,

float

[

]

values
)

{

this
.
location

=

location

;

this
.
values

=

values

;

}

@Override
public

void

run

(
)

{

GLES20
.
glUniform3fv
(
this
.
location

,

1

,

FloatBuffer
.
wrap
(
this
.
values
)
)

;

}

}
