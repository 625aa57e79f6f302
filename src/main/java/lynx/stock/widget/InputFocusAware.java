package lynx.stock.widget;

import kik.core.interfaces.Resettable;

/**
 * An input that tells a handler when the back key takes its focus away, so the handler can reset.
 */
public interface InputFocusAware {
    void setBackHandler(Resettable handler);
}
