package com.instabug.library.invocation;

import android.net.Uri;

/**
 * What a trigger calls to open the SDK, with the files to attach (none from the triggers).
 */
public interface Invoker {

    void invoke(Uri... attachments);
}
