/*
 * One no-argument operation that commands, menus and dialogs run when chosen.
 */
package unnamed;

interface Action {
    void run();
}
