/*
 * Builds one CameraEvent from the stored event data and hands that same instance to each listener
 * held by the camera view reached through the callbacks, so all listeners in a run share one
 * snapshot.
 */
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
 CameraCallbacks
 callbacks
 ;

public final

 CameraEvent
 .
 CameraEventData
 eventData
 ;

public
CameraEventDispatch ( CameraView . CameraCallbacks callbacks, CameraEvent . CameraEventData eventData )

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
 cameraView
 .
 listeners )

{

 listener
 .
onEvent ( snapshot )
;

}

}

}
