/*
 * Subclass of FileProvider with no added behaviour, giving a distinct provider class name.
 */
package com.alrafen.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
