package kik.core.content;

/**
 * The content the composer holds for the next message; the media tray's presenter shows its
 * strip from this and the tray's state (ContentAttachStateCombiner).
 */
public final class ContentAttachState {
}
