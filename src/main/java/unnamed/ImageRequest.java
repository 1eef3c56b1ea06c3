/*
 * Holds an image load request built from a Builder, which takes the context and a required uri;
 * target and crop flag are copied over.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class ImageRequest

{

 public

 Context
 context
 ;

 public

 Object
 tag
 ;

 public

 Uri
 uri
 ;

 public

 ImageTarget
 target
 ;

 public

 boolean
 useCrop
 ;

public ImageRequest(Builder builder, ConstructorMarker marker)
{

 this
 .
 context
 =
 builder
 .
 context
 ;

 this
 .
 uri
 =
 builder
 .
 uri
 ;

 this
 .
 target
 =
 builder
 .
 target
 ;

 this
 .
 useCrop
 =
 builder
 .
 useCrop
 ;

 // A null builder tag is replaced by a new Object, so after construction each request has a tag
 // and untagged requests never share one.
 this
 .
 tag
 =
 Builder
 .
 getTag ( builder )  ==  null ? new Object ( )  : Builder
 .
getTag ( builder )
 ;

}

 public Context 
 	getContext 
(

){
	return context;
}

public
static
class

Builder

{

 public

 Object
 tag
 ;

 public

 ImageTarget
 target
 ;

 public

 boolean
 useCrop
 ;

 public

 Context
 context
 ;

 public

 Uri
 uri
 ;

public Builder(Context context, Uri uri)

{

 // The uri is checked against null under the name imageUri; the context gets no such check.
 Preconditions
 .
checkNotNull ( uri ,  ( "imageUri" )  ) ;

 this
 .
 context
 =
 context
 ;

 this
 .
 uri
 =
 uri
 ;

}

 public static Object 
 	getTag 
(
Builder builder
){
	return builder.tag;
}

}

public
interface

ImageTarget

{

}

}
