/*
 * Holds one int image value taken by the constructor; there is no setter.
 */
package ir.telvetia.app.models;

public class SliderModel {
    public int image;

    public SliderModel(int i)
    {
        this.image = i;
    }

    public int getImage() {
        return image;
    }
}
