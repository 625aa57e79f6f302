package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BasicEvents;

/**
 * Root of the event group builders: every group event carries the basic event properties.
 */
public interface IGroupBuilder<T extends IGroupBuilder> extends BasicEvents.Builder<T> {
}
