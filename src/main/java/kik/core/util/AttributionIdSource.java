package kik.core.util;

/**
 * Gives the install's attribution id; one kind of {@link CoreUtil}.
 */
public interface AttributionIdSource extends CoreUtil {
    @Override
    int getAttributionId();
}
