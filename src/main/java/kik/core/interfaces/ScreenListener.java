package kik.core.interfaces;

/**
 * Hears about a screen of a tabbed tray; nothing calls a member of it yet.
 */
public interface ScreenListener {
}
