package unnamed;

/** Mo dien dan bang trinh duyet cua dien thoai */
final class OpenForumAction implements Action {

    OpenForumAction(ForumPromptAction prompt) {
    }

    /** Thoat chuong trinh khi dien thoai bao can thoat truoc khi mo */
    public final void run() {
        String url = System.getProperty("forum");
        try {
            if (GameMidlet.instance.platformRequest(url == null ? "http://localhost:8080/forum" : url)) {
                GameMidlet.instance.notifyDestroyed();
            }
        } catch (Exception e) {
        }
    }
}
