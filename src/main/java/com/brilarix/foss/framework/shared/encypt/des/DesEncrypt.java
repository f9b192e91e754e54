package com.brilarix.foss.framework.shared.encypt.des;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * des加密注解类，作用于字段
 *
 */

@Target(value={ElementType.FIELD})/**设置注解作用域*/ 
@Retention(RetentionPolicy.RUNTIME)/**设置使运行时有效*/
public @interface DesEncrypt {

}
