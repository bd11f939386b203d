/*
 * Empty contract for the word book's local data source; it declares no operations.
 */
package com.fz.module.wordbook.data.source.local;

public interface IWordBookLocalDataSource {
}
