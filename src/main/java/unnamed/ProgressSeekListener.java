/*
 * Forwards seek bar changes to an image enhance panel: each progress change is applied live
 * through the panel's edit activity when one exists, and releasing the bar stores the final value
 * as saturation, contrast or brightness by the panel's static selected tab.
 */
package unnamed;

import android.widget.SeekBar;

public
class

ProgressSeekListener

implements

SeekBar
.
OnSeekBarChangeListener

{

public final

 ImageEnhancePanel
 panel
 ;

public
ProgressSeekListener ( ImageEnhancePanel imageEnhancePanel )

{

 this
 .
 panel
 =
 imageEnhancePanel
 ;

}

@Override
public void onProgressChanged ( SeekBar seekBar, int progress, boolean fromUser )

{

 if ( ImageEnhancePanel
 .
getEditActivity (

panel
)


 !=
null ) 

{

 ImageEnhancePanel
 .
getEditActivity (

panel
)

 .
 applyAdjustment ( progress )
;

}

}

@Override
public void onStartTrackingTouch ( SeekBar seekBar )

{

}

// Applies the final value to the adjustment of the selected tab
@Override
public void onStopTrackingTouch ( SeekBar seekBar )

{

switch ( ImageEnhancePanel
 .
selectedTab )

{

case 1 :

 ImageEnhancePanel
 .
 setSaturation ( panel
 ,

 seekBar
 .
getProgress ( )
 )
;

return ;

case 2 :

 ImageEnhancePanel
 .
 setContrast ( panel
 ,

 seekBar
 .
getProgress ( )
 )
;

return ;

case 3 :

 ImageEnhancePanel
 .
 setBrightness ( panel
 ,

 seekBar
 .
getProgress ( )
 )
;

return ;

// Any tab other than 1, 2 or 3 stores nothing.
default :

return ;

}

}

}
