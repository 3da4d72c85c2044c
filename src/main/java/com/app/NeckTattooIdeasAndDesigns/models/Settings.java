package com.app.NeckTattooIdeasAndDesigns.models;

/**
 * The app's settings as the server gives them.
 */
public class Settings {
}
