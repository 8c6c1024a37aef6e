package unnamed;

/**
* Hoi nguoi dung co muon chuyen den dien dan
*
*/
final class ForumPromptAction implements Action {

    /**
     * The container is not kept. Confirming runs OpenForumAction.
     */
    ForumPromptAction(MenuScreen container) {
    }

    public final void run() {
        main.instance.showConfirm("Bạn có muốn chuyển đến diễn đàn không?", new OpenForumAction(this));
    }
}
