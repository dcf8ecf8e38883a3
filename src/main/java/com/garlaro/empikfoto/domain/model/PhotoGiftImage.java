/*
 * Mutable holder for seven image slots, each an Integer value paired with its own visibility flag,
 * read and written through plain getters and setters. Nothing links a slot's value to its flag: a
 * slot can be visible with a null value or hidden with one set. New instances start with every
 * value null and every flag false. It carries no JSON or Parcelable support, unlike the other
 * model types here.
 */
package com.garlaro.empikfoto.domain.model;

public class PhotoGiftImage {

    /**
     * The slots are boxed, so an unset slot is null and unboxing it to int throws
     * NullPointerException.
     */
    private Integer imageOne;
    private Integer imageTwo;
    private Integer imageThree;
    private Integer imageFour;
    private Integer imageFive;
    private Integer imageSix;
    private Integer imageSeven;
    /**
     * Flags are primitive, so an unset flag reads false rather than null.
     */
    private boolean imageOneVisible;
    private boolean imageTwoVisible;
    private boolean imageThreeVisible;
    private boolean imageFourVisible;
    private boolean imageFiveVisible;
    private boolean imageSixVisible;
    private boolean imageSevenVisible;

    public Integer getImageOne() {
        return imageOne;
    }

    public void setImageOne(Integer imageOne) {
        this.imageOne = imageOne;
    }

    public Integer getImageTwo() {
        return imageTwo;
    }

    public void setImageTwo(Integer imageTwo) {
        this.imageTwo = imageTwo;
    }

    public Integer getImageThree() {
        return imageThree;
    }

    public void setImageThree(Integer imageThree) {
        this.imageThree = imageThree;
    }

    public Integer getImageFour() {
        return imageFour;
    }

    public void setImageFour(Integer imageFour) {
        this.imageFour = imageFour;
    }

    public Integer getImageFive() {
        return imageFive;
    }

    public void setImageFive(Integer imageFive) {
        this.imageFive = imageFive;
    }

    public Integer getImageSix() {
        return imageSix;
    }

    public void setImageSix(Integer imageSix) {
        this.imageSix = imageSix;
    }

    public Integer getImageSeven() {
        return imageSeven;
    }

    public void setImageSeven(Integer imageSeven) {
        this.imageSeven = imageSeven;
    }

    /**
     * Boolean accessors use the is prefix, so bean tools see properties named imageOneVisible and
     * so on.
     */
    public boolean isImageOneVisible() {
        return imageOneVisible;
    }

    public void setImageOneVisible(boolean imageOneVisible) {
        this.imageOneVisible = imageOneVisible;
    }

    public boolean isImageTwoVisible() {
        return imageTwoVisible;
    }

    public void setImageTwoVisible(boolean imageTwoVisible) {
        this.imageTwoVisible = imageTwoVisible;
    }

    public boolean isImageThreeVisible() {
        return imageThreeVisible;
    }

    public void setImageThreeVisible(boolean imageThreeVisible) {
        this.imageThreeVisible = imageThreeVisible;
    }

    public boolean isImageFourVisible() {
        return imageFourVisible;
    }

    public void setImageFourVisible(boolean imageFourVisible) {
        this.imageFourVisible = imageFourVisible;
    }

    public boolean isImageFiveVisible() {
        return imageFiveVisible;
    }

    public void setImageFiveVisible(boolean imageFiveVisible) {
        this.imageFiveVisible = imageFiveVisible;
    }

    public boolean isImageSixVisible() {
        return imageSixVisible;
    }

    public void setImageSixVisible(boolean imageSixVisible) {
        this.imageSixVisible = imageSixVisible;
    }

    public boolean isImageSevenVisible() {
        return imageSevenVisible;
    }

    /**
     * Last of the seven slot pairs; there is no indexed access, so an eighth slot would need its
     * own field, getter and setter for both value and flag.
     */
    public void setImageSevenVisible(boolean imageSevenVisible) {
        this.imageSevenVisible = imageSevenVisible;
    }
}
