/*
 * Subclass of the androidx FileProvider that adds no behaviour of its own.
 */
package com.dorrotor.base_lib;

import androidx.core.content.FileProvider;

public class BaseFileProvider extends FileProvider {
}
