/*
 * Runnable that, when run, passes its stored dispatcher to the static
 * SyncDispatcher.dispatchPending.
 */
package unnamed;

public
class

DispatchTask

implements

Runnable

{

public final

 SyncDispatcher
 dispatcher
 ;

public
DispatchTask ( SyncDispatcher syncDispatcher )

{

 this
 .
 dispatcher
 =
 syncDispatcher
 ;

}

@Override
public

void

run

(
)

{

 SyncDispatcher
 .
 dispatchPending ( this
 .
 dispatcher )
 ;
}

}
