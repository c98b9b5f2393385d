/*
 * In-game slide panel with four stacked buttons: skip turn, surrender, exit to menu and exit game.
 * All four share one ChoiceHandler, and a single ButtonStateListener is registered on both of the
 * session's players. Other code adds IntListener objects through addListener; commandListener is a
 * ValueForwarder bound to this menu.
 */
package unnamed;

import zenrotro.GameImages;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameMenu extends SlidePanel {
   MenuButton passButton;
   MenuButton surrenderButton;
   MenuButton exitMenuButton;
   MenuButton exitGameButton;
   Vector listeners = new Vector();
   IntListener commandListener = new ValueForwarder(this);

   public GameMenu(Component parent, GameSession session) {
      super(parent, true, "Меню", 125);
      this.setSize(240, 300);
      // Shared by all four buttons, so any per-button branching happens inside this one handler.
      ChoiceHandler choiceHandler = new ChoiceHandler(this);
      this.passButton = new MenuButton(this);
      this.passButton.setCaption("Пропустить ход");
      // Buttons sit 60 px apart (y = 15, 75, 135, 195). Each is 200x40 and centred in the 240-wide
      // panel with 20 px margins on each side.
      this.passButton.setPosition(20, 15);
      this.passButton.setSize(200, 40);
      this.passButton.addClickListener(choiceHandler);
      this.passButton.setVisible(true);
      this.surrenderButton = new MenuButton(this);
      this.surrenderButton.setCaption("Сдаться");
      this.surrenderButton.setPosition(20, 75);
      this.surrenderButton.setSize(200, 40);
      this.surrenderButton.addClickListener(choiceHandler);
      this.surrenderButton.setVisible(true);
      this.exitMenuButton = new MenuButton(this);
      this.exitMenuButton.setCaption("Выход в меню");
      this.exitMenuButton.setPosition(20, 135);
      this.exitMenuButton.setSize(200, 40);
      this.exitMenuButton.addClickListener(choiceHandler);
      this.exitMenuButton.setVisible(true);
      this.exitGameButton = new MenuButton(this);
      this.exitGameButton.setCaption("Выход из игры");
      this.exitGameButton.setPosition(20, 195);
      this.exitGameButton.setSize(200, 40);
      this.exitGameButton.addClickListener(choiceHandler);
      this.exitGameButton.setVisible(true);
      // One listener instance is registered on both player 0 and player 1.
      ButtonStateListener stateListener = new ButtonStateListener(this, session);
      session.getPlayer(0).addListener(stateListener);
      session.getPlayer(1).addListener(stateListener);
   }

   /**
    * Only pass and surrender are turned off; both exit buttons stay usable.
    */
   public final void disableTurnButtons() {
      this.surrenderButton.setEnabled(false);
      this.passButton.setEnabled(false);
   }

   /**
    * Like the chat panel, but the image strip is at the bottom of the content area. The content
    * area is the panel height minus the title bar height. The code fills everything above the
    * strip and the part of the strip right of the image, draws the image unflipped at the
    * bottom-left, then lines along the strip's bottom edge and down the left edge.
    */
   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      super.fillBackground(graphics, x, y, width, height);
      Image image = GameImages.getMenuImage();
      graphics.setColor(14875388);
      graphics.fillRect(0, 0, this.getWidth2(), this.getHeight2() - this.getTitleBar().getHeight2() - image.getHeight());
      graphics.fillRect(image.getWidth(), this.getHeight2() - this.getTitleBar().getHeight2() - image.getHeight(), this.getWidth2() - image.getWidth(), image.getHeight());
      graphics.drawImage(image, 0, this.getHeight2() - this.getTitleBar().getHeight2() - image.getHeight(), 0);
      graphics.setColor(7895160);
      graphics.drawLine(image.getWidth(), this.getHeight2() - this.getTitleBar().getHeight2() - 1, this.getWidth2() - this.getTitleBar().getWidth2() - 2, this.getHeight2() - this.getTitleBar().getHeight2() - 1);
      graphics.drawLine(0, 0, 0, this.getHeight2() - this.getTitleBar().getHeight2() - image.getHeight());
   }

   public final void addListener(IntListener listener) {
      this.listeners.addElement(listener);
   }
}
