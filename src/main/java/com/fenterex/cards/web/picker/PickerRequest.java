package com.fenterex.cards.web.picker;

/**
 * A card page's request to pick something (a contact, a photo) through the browser, handed to
 * BrowserPluginCallbacks.requestPicker together with the picker's type.
 */
public class PickerRequest {
}
