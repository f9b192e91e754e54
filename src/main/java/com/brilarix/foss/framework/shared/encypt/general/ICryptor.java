package com.brilarix.foss.framework.shared.encypt.general;

/**
 * 加解密管理器<br>
 */
public interface ICryptor extends IEncryptor, IDecryptor {

}
