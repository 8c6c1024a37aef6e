package unnamed;

final class SelectFriendAction implements Action {

    private final FriendListScreen owner;

    SelectFriendAction(FriendListScreen form) {
        this.owner = form;
    }

    /** Hien ban dang chon; danh sach rong thi khong lam gi */
    public final void run() {
        FriendEntry friend = owner.getSelectedFriend();
        if (friend != null) {
            main.instance.showMessage(friend.name + (friend.online ? " đang trực tuyến" : " không trực tuyến"));
        }
    }
}
