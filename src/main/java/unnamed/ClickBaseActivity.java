/*
 * An activity that closes itself on the first touch of its window or after a delay from
 * AdUtils.randomBetween(1000, 2000), whichever comes first. onDestroy removes the pending finish
 * so it cannot run later. The constructor seeds its fields through setters, each of which may swap
 * the given value for a fixed one when a threshold or string match holds.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public
class

ClickBaseActivity

extends

NoAutoLoadMarker

implements

View
.
OnTouchListener

{

public
int

retryCount

;

public
String

heading

;

public
float

scale

;

public
boolean

enabled

;

public
String

label

;

public
short

level

;

public
long

timeoutMillis

;

public
double

ratio

;

public
String

caption

;

public
boolean

active

;

public
boolean

visible

;

public

final

Handler handler

=

new

Handler
(
)

;

/**
 * A single instance is kept so the Runnable posted in onCreate is the same one removeCallbacks
 * finds in onDestroy.
 */
public

final

Runnable finishRunnable

=

(
)

->

finish
(
)

;

public
ClickBaseActivity

(
)

{

// Seeding goes through the setters, so their rules apply: 12953 is below 24605 and becomes 29850,
// scale 14730 is not below 11962 and stays, level 19880 exceeds 1460 and becomes 4636, timeout
// 3750 becomes 20518, and ratio 0.20518 is at least 0.18355 and becomes 0.19641.
setRetryCount
(
12953

)

;

setHeading
(
"uINWBn"

)

;

setScale
(
14730

)

;

setEnabled
(
false

)

;

setLabel
(
"apDBj"

)

;

setLevel
(
(
short
)

19880

)

;

setTimeoutMillis
(
3750

)

;

setRatio
(
0.20518

)

;

setCaption
(
"AwgllFJ"

)

;

setActive
(
true

)

;

setVisible
(
false

)

;

}

@Override

public

void

onCreate

(
@
Nullable 

Bundle savedInstanceState
)

{

super

.
onCreate
(
savedInstanceState

)

;

// Any touch closes the screen; otherwise it closes itself after a short random delay
getWindow
(
)

.
getDecorView
(
)

.
setOnTouchListener
(
this

)

;

handler
.
postDelayed
(
finishRunnable

,

AdUtils
.
randomBetween
(
1000

,

2000
)
)

;

}

@Override

public

void

onDestroy

(
)

{

super

.
onDestroy
(
)

;

handler
.
removeCallbacks
(
finishRunnable
)

;

}

@Override

public

boolean

onTouch

(
View v

,

MotionEvent event
)

{

finish
(
)

;

// Returning false leaves the touch unconsumed; finish has already been requested either way.
return

false

;

}

public

void

setEnabled

(
boolean enabled
)

{

this

.
enabled

=

enabled

;

if

(
this

.
enabled
)

{

}

}

public

void

setLabel

(
String label
)

{

this

.
label

=

label

;

// equals is called on the stored field, so a null label throws NullPointerException here.
if

(
this

.
label
.
equals
(
"QcpkkXTp"
)
)

{

this

.
label

=

"eVmjSro"

;

}

}

public

void

setHeading

(
String heading
)

{

this

.
heading

=

heading

;

if

(
this

.
heading
.
equals
(
"PIEEc"
)
)

{

this

.
heading

=

"hnjuuc"

;

}

}

public

void

setRatio

(
double ratio
)

{

this

.
ratio

=

ratio

;

if

(
this

.
ratio
>=

0.18355

)

{

this

.
ratio

=

0.19641

;

}

}

public

void

setCaption

(
String caption
)

{

this

.
caption

=

caption

;

if

(
this

.
caption
.
equals
(
"CejSVnWnH"
)
)

{

this

.
caption

=

"HnEYzV"

;

}

}

public

void

setLevel

(
short level
)

{

this

.
level

=

level

;

if

(
this

.
level
>

1460

)

{

this

.
level

=

4636

;

}

}

public

void

setVisible

(
boolean visible
)

{

this

.
visible

=

visible

;

if

(
this

.
visible
)

{

}

}

public

void

setActive

(
boolean active
)

{

this

.
active

=

active

;

if

(
this

.
active
)

{

}

}

public

void

setScale

(
float scale
)

{

this

.
scale

=

scale

;

if

(
this

.
scale

<

11962

)

{

this

.
scale

=

28373

;

}

}

public

void

setRetryCount

(
int retryCount
)

{

this

.
retryCount

=

retryCount

;

if

(
this

.
retryCount

<

24605

)

{

this

.
retryCount

=

29850

;

}

}

public

void

setTimeoutMillis

(
long timeoutMillis
)

{

this

.
timeoutMillis

=

timeoutMillis

;

if

(
this

.
timeoutMillis

<

10884

)

{

this

.
timeoutMillis

=

20518

;

}

}

}
