package nostalgia.framework.ui.model;

import nostalgia.framework.ui.gamegallery.GameDescription;

public class RowItem {
    private GameDescription game;
    private char firstLetter;

    public GameDescription getGame() {
        return game;
    }

    public void setGame(GameDescription game) {
        this.game = game;
    }

    public char getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }
}
