// Stand-in for iFlytek MSC (speech service, not served): speaking progress callback (never called here).
package com.iflytek.cloud;

/**
 * Declares no callbacks, unlike the SDK interface, which has progress and completion methods.
 */
public interface SynthesizerListener {
}
