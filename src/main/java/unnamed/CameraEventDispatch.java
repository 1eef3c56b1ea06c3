package unnamed;

import com.otaliastudios.cameraview.CameraView;

public
class

CameraEventDispatch

implements

Runnable

{

public final

 CameraView
 .
 ryZN
 callbacks
 ;

public final

 CameraEvent
 .
 CameraEventData
 eventData
 ;

public
CameraEventDispatch ( CameraView . ryZN callbacks, CameraEvent . CameraEventData eventData )

{

 this
 .
 callbacks
 =
 callbacks
 ;

 this
 .
 eventData
 =
 eventData
 ;

}

// Hands one shared event to every listener registered on the camera view
@Override
public

void

run

(

)

{

 // Built once per run, so every listener receives the same instance.
 CameraEvent
 snapshot
 =
 new
 CameraEvent ( this
 .
 eventData )
;

for

(

 CameraEventListener
 listener
 :
 this
 .
 callbacks
 .
 this$0
 .
 aqNaL5 )

{

 listener
 .
onEvent ( snapshot )
;

}

}

}
