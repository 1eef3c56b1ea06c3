/*
 * Returns an empty header map for any data source; the argument is not read.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public

final

class

DataSourceUtils

{

public

static

Map

getResponseHeaders

(

DataSource

dataSource

)

{

return

Collections

.

emptyMap

(
)

;

}

}
