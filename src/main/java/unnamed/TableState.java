/*
 * Table id and play flags, changed by the client's reader thread and by the table actions.
 */
package unnamed;

final class TableState {
    int tableId;
    boolean playing;
    boolean switching;
}
