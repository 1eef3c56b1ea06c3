/*
 * A ValueAccessor narrowed to reading and writing a float value.
 */
package unnamed;

public
interface

FloatAccessor

extends

ValueAccessor

{

float

getValue

(
)

;

void

setValue

(
float value
)

;

}
