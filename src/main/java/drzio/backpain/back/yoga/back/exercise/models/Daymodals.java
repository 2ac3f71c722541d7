/*
 * Immutable record of one exercise: display name, time text, drawable resource id, description and
 * video URI. The constructor sets them once and the getters only read them back.
 */
package drzio.backpain.back.yoga.back.exercise.models;

public class Daymodals {

    private final String name, time, description, videoUrl;
    private final int image;

    /**
     * The argument order (name, time, image, description, videoUrl) differs from the field order,
     * and Appstart_Activity passes values in exactly this order.
     */
    public Daymodals(String name, String time, int image, String description, String videoUrl) {
        this.name = name;
        this.time = time;
        this.image = image;
        this.description = description;
        this.videoUrl = videoUrl;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
