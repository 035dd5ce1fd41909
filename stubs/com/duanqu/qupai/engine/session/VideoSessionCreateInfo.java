// Stand-in for the qupai engine's session create info: the export options of a session.
package com.duanqu.qupai.engine.session;

public class VideoSessionCreateInfo {

    private final MovieExportOptions movieExportOptions;
    private final ThumbnailExportOptions thumbnailExportOptions;

    private VideoSessionCreateInfo(Builder b) {
        movieExportOptions = b.movieExportOptions;
        thumbnailExportOptions = b.thumbnailExportOptions;
    }

    public MovieExportOptions getMovieExportOptions() {
        return movieExportOptions;
    }

    public ThumbnailExportOptions getThumbnailExportOptions() {
        return thumbnailExportOptions;
    }

    public static class Builder {
        private MovieExportOptions movieExportOptions;
        private ThumbnailExportOptions thumbnailExportOptions;

        public Builder setMovieExportOptions(MovieExportOptions options) {
            movieExportOptions = options;
            return this;
        }

        public Builder setThumbnailExportOptions(ThumbnailExportOptions options) {
            thumbnailExportOptions = options;
            return this;
        }

        public VideoSessionCreateInfo build() {
            return new VideoSessionCreateInfo(this);
        }
    }
}
