/*
 * Pairs a soft-key label with the action that runs when it is chosen.
 */
package unnamed;

final class Command {

    String label;
    Action action;

    Command(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
