/*
 * Checks that both security exceptions keep their class error code through all four constructors,
 * and that message and error arguments pass through the GeneralException accessors unchanged.
 */
package com.brilarix.foss.framework.exception.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brilarix.foss.framework.exception.GeneralException;

import org.junit.Test;

public class SecurityExceptionTest {

    /**
     * Compares the code and the native message, then sets two arguments and expects an equal array
     * back.
     */
    private void assertCarries(final String code, final String message, final GeneralException e) {
        assertEquals(code, e.getErrorCode());
        assertEquals(message, e.getNativeMessage());
        e.setErrorArguments("arg", 2);
        assertArrayEquals(new Object[] {"arg", 2}, e.getErrorArguments());
    }

    @Test
    public void everyConstructorKeepsTheErrorCode() {
        final Throwable cause = new IllegalStateException("cause");
        final String notValid = FunctionNotValidException.ERROR_CODE;
        // The no-argument constructor is expected to use the class's own MESSAGE constant as its
        // message.
        assertCarries(notValid, FunctionNotValidException.MESSAGE, new FunctionNotValidException());
        assertCarries(notValid, "msg", new FunctionNotValidException("msg"));
        assertCarries(notValid, "msg", new FunctionNotValidException("msg", cause));
        // The cause-only constructor is expected to use cause.toString() as its message, here
        // "java.lang.IllegalStateException: cause".
        assertCarries(notValid, cause.toString(), new FunctionNotValidException(cause));

        final String notLogin = UserNotLoginException.ERROR_CODE;
        assertCarries(notLogin, UserNotLoginException.MESSAGE, new UserNotLoginException());
        assertCarries(notLogin, "msg", new UserNotLoginException("msg"));
        assertCarries(notLogin, "msg", new UserNotLoginException("msg", cause));
        assertCarries(notLogin, cause.toString(), new UserNotLoginException(cause));
    }

}
