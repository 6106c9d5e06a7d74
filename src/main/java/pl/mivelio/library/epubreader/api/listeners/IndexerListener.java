/*
 * Callbacks for indexing progress: start, end and cancel notices, plus a start and end report for
 * each chapter, carrying its name and the indexed and total chapter counts.
 */
package pl.mivelio.library.epubreader.api.listeners;

public interface IndexerListener {
    void onIndexingStart();

    void onIndexingEnd();

    void onIndexingProgressChange(String chapterName);

    void onIndexingCancelled();

    void onChapterIndexing(String indexedChapterName, int alreadyIndexedChapterCount, int allChapterCount);

    void onChapterEndIndexing(String indexedChapterName, int alreadyIndexedChapterCount, int allChapterCount);
}
