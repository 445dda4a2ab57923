/*
 * Abstract Component subclass holding one static flag constant fixed at zero.
 */
package app.init.base;

import component.Component;

public abstract class BaseStartupInitializer extends Component {
    public static final int STATIC_FLAGS;

    static {
        STATIC_FLAGS = 0;
    }
}
