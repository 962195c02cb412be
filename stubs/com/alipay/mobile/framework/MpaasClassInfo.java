// Stand-in for the mPaaS class tag (com.alipay.mobile.framework.MpaasClassInfo), part of the face
// verification SDK's framework, not reachable here: an annotation that only labels a class.
package com.alipay.mobile.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MpaasClassInfo {
    String ExportJarName();

    String Level();

    String Product();
}
