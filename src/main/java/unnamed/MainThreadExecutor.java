/*
 * Executor that posts each runnable to a Handler on the main looper, so tasks run later on the
 * main thread in the order posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public
class

MainThreadExecutor

implements

Executor

{

public final

 Handler
 handler
 =
 new
 Handler ( Looper
 .
getMainLooper ( )
)
;

@Override
public

void

execute

(

@
 NonNull 

 Runnable
 runnable
)

{

 this
 .
 handler
 .
post ( runnable )
;
}

}
