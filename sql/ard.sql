-- Schema and seed rows of the program; safe to run again (each table is dropped and created).
-- Load: mysql -uroot -e "CREATE DATABASE IF NOT EXISTS ard DEFAULT CHARACTER SET utf8mb4"; mysql -uroot ard < sql/ard.sql

-- ---------------------------------------------------------------- system
DROP TABLE IF EXISTS sys_dept;
CREATE TABLE sys_dept (
  dept_id   BIGINT       NOT NULL PRIMARY KEY,
  parent_id BIGINT       DEFAULT 0,
  ancestors VARCHAR(255) DEFAULT '',
  dept_name VARCHAR(64)  DEFAULT ''
) DEFAULT CHARSET = utf8mb4;
INSERT INTO sys_dept VALUES (100, 0, '0', '总部');

DROP TABLE IF EXISTS sys_user;
CREATE TABLE sys_user (
  user_id   VARCHAR(32)  NOT NULL PRIMARY KEY,
  dept_id   BIGINT,
  user_name VARCHAR(64)  NOT NULL UNIQUE,
  password  VARCHAR(100) NOT NULL
) DEFAULT CHARSET = utf8mb4;
-- admin / admin123
INSERT INTO sys_user VALUES ('1', 100, 'admin', '$2a$10$eTG1L2zWw9fMqBXya2Jlueo826.UU8S1OYwFTjUOky5wRsu4ffYCu');

DROP TABLE IF EXISTS sys_role;
CREATE TABLE sys_role (
  role_id    BIGINT      NOT NULL PRIMARY KEY,
  role_key   VARCHAR(64) NOT NULL,
  data_scope CHAR(1)     DEFAULT '1' COMMENT '1 全部 3 本部门 4 本部门及以下 5 仅本人'
) DEFAULT CHARSET = utf8mb4;
INSERT INTO sys_role VALUES (1, 'admin', '1');

DROP TABLE IF EXISTS sys_user_role;
CREATE TABLE sys_user_role (
  user_id VARCHAR(32) NOT NULL,
  role_id BIGINT      NOT NULL,
  PRIMARY KEY (user_id, role_id)
) DEFAULT CHARSET = utf8mb4;
INSERT INTO sys_user_role VALUES ('1', 1);

DROP TABLE IF EXISTS sys_menu;
CREATE TABLE sys_menu (
  menu_id BIGINT       NOT NULL PRIMARY KEY,
  perms   VARCHAR(100) DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

DROP TABLE IF EXISTS sys_role_menu;
CREATE TABLE sys_role_menu (
  role_id BIGINT NOT NULL,
  menu_id BIGINT NOT NULL,
  PRIMARY KEY (role_id, menu_id)
) DEFAULT CHARSET = utf8mb4;

DROP TABLE IF EXISTS sys_config;
CREATE TABLE sys_config (
  config_key   VARCHAR(100) NOT NULL PRIMARY KEY,
  config_value VARCHAR(500) DEFAULT ''
) DEFAULT CHARSET = utf8mb4;
-- stealElecUrl: the steal-electricity alarm API (the stand-in in stubs/ on this machine);
-- refreshTime: the minutes within which an alarm counts as real-time
INSERT INTO sys_config VALUES ('stealElecUrl', 'http://127.0.0.1:8091/alarm'), ('refreshTime', '30');

-- ---------------------------------------------------------------- alarm points and devices
-- 警务室
DROP TABLE IF EXISTS ard_police_room;
CREATE TABLE ard_police_room (
  id varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64) DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  altitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 管线
DROP TABLE IF EXISTS ard_tubes;
CREATE TABLE ard_tubes (
  id varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64) DEFAULT NULL,
  child_count int DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 管线详情
DROP TABLE IF EXISTS ard_tubes_details;
CREATE TABLE ard_tubes_details (
  id varchar(32) NOT NULL PRIMARY KEY,
  tube_id varchar(64) DEFAULT NULL,
  reel_number varchar(255) DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  altitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 井
DROP TABLE IF EXISTS ard_alarmpoints_well;
CREATE TABLE ard_alarmpoints_well (
  id varchar(32) NOT NULL PRIMARY KEY,
  well_id varchar(64) DEFAULT NULL,
  well_number varchar(255) DEFAULT NULL,
  oil_production varchar(255) DEFAULT NULL,
  well_block varchar(255) DEFAULT NULL,
  production_date datetime DEFAULT NULL,
  displacement_mode varchar(255) DEFAULT NULL,
  surrounding_environment varchar(255) DEFAULT NULL,
  well_type varchar(255) DEFAULT NULL,
  installed_load varchar(255) DEFAULT NULL,
  metering_station varchar(255) DEFAULT NULL,
  transfer_station varchar(255) DEFAULT NULL,
  dehydration_station varchar(255) DEFAULT NULL,
  run_status varchar(255) DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  altitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 塔
DROP TABLE IF EXISTS ard_towers;
CREATE TABLE ard_towers (
  id varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64) DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  altitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 雷达
DROP TABLE IF EXISTS ard_equip_radar;
CREATE TABLE ard_equip_radar (
  id varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64) DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  altitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 外联设备
DROP TABLE IF EXISTS ard_equip_external;
CREATE TABLE ard_equip_external (
  id varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64) DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  altitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 相机
DROP TABLE IF EXISTS ard_cameras;
CREATE TABLE ard_cameras (
  id varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64) DEFAULT NULL,
  ip varchar(255) DEFAULT NULL,
  port int DEFAULT NULL,
  username varchar(255) DEFAULT NULL,
  password varchar(255) DEFAULT NULL,
  channel int DEFAULT NULL,
  login_id int DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  altitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 相机标定
DROP TABLE IF EXISTS ard_cameras_calibration;
CREATE TABLE ard_cameras_calibration (
  id varchar(32) NOT NULL PRIMARY KEY,
  camera_id varchar(64) DEFAULT NULL,
  name varchar(64) DEFAULT NULL,
  target_longitude double DEFAULT NULL,
  target_latitude double DEFAULT NULL,
  pan double DEFAULT NULL,
  tilt double DEFAULT NULL,
  zoom double DEFAULT NULL,
  pan_diff double DEFAULT NULL,
  tilt_diff double DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- 三维实景
DROP TABLE IF EXISTS ard_tiles3d;
CREATE TABLE ard_tiles3d (
  tiles_id varchar(32) NOT NULL PRIMARY KEY,
  tiles_name varchar(255) DEFAULT NULL,
  tiles_url varchar(255) DEFAULT NULL,
  tiles_type varchar(255) DEFAULT NULL,
  tiles_x double DEFAULT NULL,
  tiles_y double DEFAULT NULL,
  tiles_z double DEFAULT NULL,
  cam_poi varchar(255) DEFAULT NULL,
  cam_heading double DEFAULT NULL,
  cam_pitch double DEFAULT NULL,
  maximum_screen_space_error varchar(255) DEFAULT NULL,
  maximum_memory_usage varchar(255) DEFAULT NULL,
  cull_requests_while_moving_multiplier varchar(255) DEFAULT NULL,
  dynamic_screen_space_error_density varchar(255) DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;

-- ---------------------------------------------------------------- alarms
-- 盗电报警（从外部系统拉取，describe为所属井的井号）
DROP TABLE IF EXISTS ard_alarm_stealelec;
CREATE TABLE ard_alarm_stealelec (
  id varchar(64) NOT NULL PRIMARY KEY,
  name varchar(255) DEFAULT NULL,
  `describe` varchar(255) DEFAULT NULL,
  start_time datetime DEFAULT NULL,
  catalog_text varchar(255) DEFAULT NULL,
  view_time datetime DEFAULT NULL,
  longitude double DEFAULT NULL,
  latitude double DEFAULT NULL,
  dept_id bigint DEFAULT NULL,
  command int DEFAULT NULL,
  create_by varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  update_by varchar(64) DEFAULT NULL,
  update_time datetime DEFAULT NULL
) DEFAULT CHARSET = utf8mb4;
