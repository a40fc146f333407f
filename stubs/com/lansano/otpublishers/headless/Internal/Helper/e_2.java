// Stand-in for the consent SDK's (com.lansano.otpublishers) internal null-check and string helper that the app's code calls.
package com.lansano.otpublishers.headless.Internal.Helper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class e_2 {

    private e_2() {
    }

    /**
     * Returns value, or throws a NullPointerException naming the expression when it is null.
     */
    public static <T> T p(T value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }

    /**
     * The text of both parts one after the other; a null part is written as "null".
     */
    public static String f(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Checks checkedValue (named by expression) and returns the view model of class viewModelClass
     * that factory makes for owner.
     */
    public static <T extends ViewModel> T b(
            Object checkedValue,
            String expression,
            ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory,
            Class<T> viewModelClass) {
        p(checkedValue, expression);
        return new ViewModelProvider(owner, factory).get(viewModelClass);
    }

    /**
     * Throws a NullPointerException when value is null.
     */
    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
    }
}
