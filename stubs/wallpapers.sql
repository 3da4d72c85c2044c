-- Rows of the stand-in wallpaper server's gallery table.
CREATE TABLE gallery (
    id INT PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    image VARCHAR(100) NOT NULL,
    image_extension VARCHAR(20) NOT NULL,
    featured VARCHAR(3) NOT NULL,
    view_count INT NOT NULL
);
INSERT INTO gallery VALUES
    (1, 'Rose Vine', 'rose_vine.png', 'image/png', 'yes', 120),
    (2, 'Swallow', 'swallow.png', 'image/png', 'no', 340),
    (3, 'Script', 'script.png', 'image/png', 'no', 75),
    (4, 'Lotus', 'lotus.png', 'image/png', 'yes', 210),
    (5, 'Flame', 'flame.gif', 'image/gif', 'yes', 500),
    (6, 'Compass', 'compass.png', 'image/png', 'no', 18);
