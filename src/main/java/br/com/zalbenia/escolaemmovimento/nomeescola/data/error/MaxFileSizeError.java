/*
 * Fixed error with code ERROR_FILE, an empty second field and the max-file-size message.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import br.com.eem.babytomschool.R;

public final class MaxFileSizeError extends BaseError {

    public MaxFileSizeError() {
        super("ERROR_FILE", "", R.string.error_max_file_size);
    }

}
