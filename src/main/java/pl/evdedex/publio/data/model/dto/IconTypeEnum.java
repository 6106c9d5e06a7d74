/*
 * Lists three icon kinds, for audiobooks, ebooks and books.
 */
package pl.evdedex.publio.data.model.dto;

public enum IconTypeEnum {
    AUDIOBOOK,
    EBOOK,
    BOOK
}
