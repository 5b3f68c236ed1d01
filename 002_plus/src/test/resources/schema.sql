DROP TABLE IF EXISTS test_entity;
CREATE TABLE test_entity (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64),
    hidden BOOLEAN NOT NULL DEFAULT FALSE,
    status INT,
    update_time BIGINT
);
DROP TABLE IF EXISTS drop_entity;
CREATE TABLE drop_entity (id BIGINT PRIMARY KEY);
DROP TABLE IF EXISTS geo_entity;
CREATE TABLE geo_entity (id BIGINT PRIMARY KEY, point POINT NULL, geometry POINT NULL);
