/*
 * Empty module object that ProvideCameraPresenterFactory stores but never reads.
 */
package com.fenterex.di;

public final class CameraModule {
}
