/*
 * Single-method contract reporting whether something is currently available; implementations
 * decide the rule.
 */
package lynx.stock.widget;

public interface AvailabilityCheck
{
    boolean isAvailable();
}
