/*
 * Shows one UserProfile in a centered panel drawn over the screen that was current when setProfile
 * ran. The constructor lays out five text boxes and a 32x32 avatar box. setProfile fills the
 * boxes, resets focus to the first box and shows the panel. onKeyInput moves focus by pointer or
 * by keys 2 and 8, and it swaps the right command to match the focused box. onKeyPress sends typed
 * keys to the focused text boxes. onUpdate, paint and onHide all use the stored previous screen,
 * so setProfile must run first. The static getters give holders of a ProfileScreen access to its
 * boxes and profile.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Man hinh xem thong tin ca nhan
 */
public final class ProfileScreen extends Screen{

    private static ProfileScreen ins;
    public static ProfileScreen getInstance() {
        return (ins == null) ? (ins = new ProfileScreen()) : ins;
    }
    
    /**
     * There is one label per box, and each label is drawn 4 px below its box's y.
     */
    private String[] labels = {"Họ tên", "Status", "Mobile", "Giới tính", "Kết bạn", "Avatar"};
    private InputBox[] items;

    private int boxWidth;    
    private int boxX;    

    /**
     * Points into items, from 0 to 5, and wraps at both ends.
     */
    private int focusIndex = 0;
    private Command closeCommand;
    private Command avatarCommand;
    private Command changeCommand;
    private Command chooseCommand;
    private Command chooseFriendCommand;

    boolean flag = false;

    private UserProfile profile;
    private Screen previousScreen;

    static InputBox[] getItems(ProfileScreen owner) {
        return owner.items;
    }

    static UserProfile getProfile(ProfileScreen owner) {
        return owner.profile;
    }
    
    public final void setProfile(UserProfile profile) {
        this.profile = profile; 
        // The current screen is stored here. onHide shows it again, and onUpdate and paint draw it
        // underneath this panel.
        this.previousScreen = main.instance.currentScreen;
        // The right command starts as box 0's own command, which matches the focus being reset to
        // box 0 below.
        this.rightCommand = items[0].command;
        this.leftCommand = closeCommand;        
        this.centerCommand = changeCommand;      
        items[0].setText(profile.fullName);
        items[1].setText(profile.status);
        items[2].setText(profile.mobile);
        // A gender of 1 shows "Nữ". Any other value shows "Nam".
        items[3].setText(profile.gender == 1?"Nữ":"Nam");
        // A friendPolicy of 1 shows "Không Đồng ý". Any other value shows "Đồng ý".
        if (this.profile.friendPolicy == 1) {
            items[4].setText("Không Đồng ý");
        } else {
            items[4].setText("Đồng ý");
        }
        items[0].focused = true;
        for (int i = 1 ; i < items.length; i ++) {
            items[i].focused = false;
        }
        focusIndex = 0;
        super.show();
    }
	
    /**
    * Khoi tao 
    */
    public ProfileScreen() {
        panelWidth = main.instance.dialogWidth;
        panelX = (main.instance.screenWidth -panelWidth) / 2;
        // The panel has room for eight rows plus 40 px. For example, a lineHeight of 12 gives 8 *
        // 14 + 40 = 152, centered vertically.
        panelHeight = 8 * (lineHeight + 2) + 10 + 30;
        panelY = (main.instance.screenHeight -panelHeight) / 2;

        boxWidth = panelWidth - 75;
        // onUpdate slides every box toward boxX
        boxX = panelX + 70;        

        // The first box is centered on a half row below panelY + 15. With a lineHeight of 12 it
        // sits at panelY + 22, and each next box is 16 px lower.
        int y = panelY + 15 + (lineHeight + 2) / 2;
        items = new InputBox[6];
        // Only indexes 0 to 4 are text boxes. Index 2 (Mobile) gets type 1 and the others get type
        // 0.
        for (int i = 0; i < 5; i ++) {
            items[i] = new InputBox();            
            items[i].y = y;            
            items[i].width = boxWidth;
            items[i].height = lineHeight + 2;
            
            if (i == 2) {
                items[i].setType(1);
            } else {
                items[i].setType(0);
            }
            items[i].focused = false;
            y += (lineHeight + 2) + 2;
        }
        // The sixth box holds the avatar. It gets no type and sits right below the fifth box.
        items[5] = new InputBox();
        items[5].y = y;
        items[5].width = 32;
        items[5].height = 32;
        items[0].focused = true;

        // The center command is always change and the left command is always close. The other
        // commands are swapped into the right slot by focus.
        this.changeCommand = new Command("Thay đổi", new ChangeProfileAction(this));
        this.closeCommand = new Command("Đóng", new CloseProfileAction(this));
        this.avatarCommand = new Command("Đổi Avatar", new ChangeAvatarAction(this));
        this.chooseCommand = new Command("Chọn", new ChooseGenderAction(this));
        this.chooseFriendCommand = new Command("Chọn", new ChooseFriendPolicyAction(this));
    }

    /**
     * The soft keys are cleared and the scroller is reset before the previous screen is shown
     * again.
     */
    public final void onHide() {
        this.centerCommand = null;
        this.rightCommand = null;
        this.leftCommand = null;

        main.instance.scroller.reset();
        previousScreen.show();
    }    
    
    public final void onUpdate() {
        previousScreen.onUpdate();
        int count = items.length;
        for (int i = 0; i < count; i ++) {
            InputBox item = items[i];
            if (item.x != this.boxX) {                
                // Each tick moves the box half the remaining distance, rounded up. For example,
                // with x 100 and boxX 110 it goes 105, 108, 109, 110.
                item.x += (this.boxX - item.x + 1) >> 1;
            }
            item.update();
        }
    }

    public final void onKeyInput() {

        int count = items.length;
        // The box under the pointer takes focus and its right command. Every other box loses
        // focus. If no box is hit, all boxes are unfocused but focusIndex keeps its old value.
        if(main.instance.pointerPressed) {
            for (int i = 0; i < count; i ++) {
                InputBox item = items[i];
                if (main.instance.isPointerIn(item.x,  item.y,  item.width, item.height)) {
                    focusIndex = i;
                    item.focused = true;
                    if (i == 5) {
                        this.rightCommand = this.avatarCommand;
                    } else if (i == 3) {
                        this.rightCommand = this.chooseCommand;
                    } else if (i == 4) {
                        this.rightCommand = this.chooseFriendCommand;
                    } else this.rightCommand = item.command;
                } else item.focused = false;
            }
        }
        // phim 2: len, phim 8: xuong
        if (main.instance.keyPressed[2]) {
            // Moving up from box 0 wraps to box 5, and moving down from box 5 wraps to box 0.
            this.focusIndex--;
            if (this.focusIndex < 0) {
                this.focusIndex = this.items.length - 1;
            }
        } else if (main.instance.keyPressed[8]) {
            this.focusIndex++;
            if(this.focusIndex >= this.items.length) {
                this.focusIndex = 0;
            }
        }
        
        // After clearKeys, only the box at focusIndex is focused, and it gets the same right
        // command mapping as in the pointer branch.
        if (main.instance.keyPressed[2] || main.instance.keyPressed[8]) {
            main.instance.clearKeys();
            for (int i = 0; i < count; i ++) {
                InputBox item = items[i];
                if (focusIndex == i) {
                    item.focused = true;
                    if (i == 5) {
                        this.rightCommand = this.avatarCommand;
                    } else if (i == 3) {
                        this.rightCommand = this.chooseCommand;
                    } else if (i == 4) {
                        this.rightCommand = this.chooseFriendCommand;
                    } else this.rightCommand = item.command;
                }
                item.focused = (focusIndex == i);
            }
        }
        super.onKeyInput();
    }
        
    public final void onKeyPress(int key) {
        // The count stops one short, so the avatar box at index 5 never receives typed keys.
        int count = this.items.length-1;
        for (int i = 0; i < count; i++) {
            if (this.items[i].focused) {
                this.items[i].keyPressed(key);
            }
        }
        
        super.onKeyPress(key);
    }
    
    public final void paint(Graphics g) {
        // The previous screen is painted first, so the panel overlays it.
        previousScreen.paint(g);

        //paint board
        g.setClip(0, 0, main.instance.screenWidth, main.instance.screenHeight);
        UiPainter.drawPanel(g, this.panelX, this.panelY,
              this.panelWidth, this.panelHeight,
              0x54bc00, 0x263700, 0);

        int y = this.panelY + 10;
        TextRenderer.drawString(g,
              "Thông tin",
              this.panelX + this.panelWidth / 2, y,
              0xff0000,
              0x000000, 
              Graphics.HCENTER);

        // There are six labels, matching the six boxes, so the avatar label lines up with box 5.
        int count = labels.length;
        for (int i = 0; i < count; i ++) {
            TextRenderer.drawString(g,
                  labels[i],
                  this.panelX + 10, items[i].y + 4,
                  0xffff00,
                  0x000000, 
                  Graphics.LEFT);
        }

        count = items.length;
        for (int i = 0; i < count; i ++) {
            // Every paint shifts the boxes 5 px left, and onUpdate pulls them back toward boxX.
            items[i].x -= 5;
            items[i].paint(g);
        }
        g.setClip(0, 0, main.instance.screenWidth, main.instance.screenHeight);
        // The avatar and experience rows are placed from box 4. The avatar is drawn at items[4].y
        // + 25, and the experience text 20 px below the base y.
        y = items[4].y + 30 +10;
        int x = this.panelX + 10;
        
        profile.paintAvatar(g, panelX + 50+10, y -15, false);
        y += 20;
        TextRenderer.drawString(g, "Kinh nghiệm: " + profile.experience,
                              x, y,
                              0xffff00,
                              0x000000, 
                              Graphics.LEFT);
        // super.paint runs last, so it draws on top of the panel.
        super.paint(g);
    }
}
