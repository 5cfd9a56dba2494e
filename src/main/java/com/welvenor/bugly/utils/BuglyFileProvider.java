/*
 * Empty FileProvider subclass that gives a separate class name and inherits all of its behaviour.
 */
package com.welvenor.bugly.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
