/*
 * Empty subclass of the androidx FileProvider, so every file-sharing behavior comes from the
 * superclass.
 */
package com.draritor.escortservice.utils.updateUtlis;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

}
