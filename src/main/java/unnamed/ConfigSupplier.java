/*
 * Each get call returns a new PairHolder built from the first and second values of the stored
 * request config.
 */
package unnamed;

public
class

ConfigSupplier

implements

LazyHolder
.
Factory

{

public final

 ConfigStore
 .
 RequestConfig
 config
 ;

public
 ConfigSupplier ( ConfigStore . RequestConfig config )

{

 this
 .
 config
 =
 config
 ;

}

@Override
public

 Object
 get
(

)

{

return

 new
 PairHolder < > ( 

 this
 .
 config
 .
 first ,

 this
 .
 config
 .
 second  ) ;

}

}
