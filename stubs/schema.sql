-- Schema of the hook server replacement (stubs/hookserver/HookServer.java).

CREATE TABLE users (
    usrid INT AUTO_INCREMENT PRIMARY KEY,
    usrname VARCHAR(100) NOT NULL,
    mobno VARCHAR(20) NOT NULL,
    bcnid VARCHAR(30),
    salesperson VARCHAR(100) DEFAULT 'NA',
    chptr VARCHAR(100) DEFAULT 'NA',
    token VARCHAR(100) DEFAULT 'NA'
);

CREATE TABLE grp (
    id INT AUTO_INCREMENT PRIMARY KEY,
    grpname VARCHAR(100) NOT NULL,
    vertical VARCHAR(30) NOT NULL,
    source VARCHAR(1) NOT NULL CHECK (source IN ('0', '1', '2', '3', '4')),
    owner_usrid INT NOT NULL REFERENCES users(usrid)
);

CREATE TABLE members (
    grpid INT NOT NULL REFERENCES grp(id),
    usrid INT NOT NULL REFERENCES users(usrid),
    role VARCHAR(30) NOT NULL,
    PRIMARY KEY (grpid, usrid)
);

CREATE TABLE beacons (
    bcnid VARCHAR(30) PRIMARY KEY,
    mac VARCHAR(30) NOT NULL UNIQUE,
    btype VARCHAR(30),
    name VARCHAR(100),
    model VARCHAR(30),
    frmver VARCHAR(30),
    frmlnk VARCHAR(200),
    csum VARCHAR(60),
    rtono VARCHAR(30),
    lat DOUBLE,
    lng DOUBLE,
    epmcount VARCHAR(10),
    expiry_dt DATE DEFAULT DATE '1970-12-31',
    grpid INT NOT NULL REFERENCES grp(id),
    setting VARCHAR(1) CHECK (setting IN ('1', '2', '3'))
);

CREATE TABLE links (
    mac VARCHAR(30) NOT NULL REFERENCES beacons(mac),
    usrid INT NOT NULL REFERENCES users(usrid),
    source VARCHAR(1),
    mode VARCHAR(10),
    skiploc VARCHAR(1) DEFAULT '0' CHECK (skiploc IN ('0', '1')),
    PRIMARY KEY (mac, usrid)
);

CREATE TABLE attendance (
    bcnid VARCHAR(30) NOT NULL REFERENCES beacons(bcnid),
    usrid INT NOT NULL REFERENCES users(usrid),
    dt DATE NOT NULL,
    closed INT NOT NULL
);

CREATE TABLE workstatus (
    bcnid VARCHAR(30) NOT NULL REFERENCES beacons(bcnid),
    usrid INT NOT NULL REFERENCES users(usrid),
    dt DATE NOT NULL,
    setepoch BIGINT,
    endepoch BIGINT,
    completed VARCHAR(200),
    progress VARCHAR(200),
    plan VARCHAR(200),
    estimate VARCHAR(30),
    isactive INT
);

CREATE TABLE trips (
    qtid INT PRIMARY KEY,
    bcnid VARCHAR(30) NOT NULL REFERENCES beacons(bcnid),
    usrid INT REFERENCES users(usrid),
    dt DATE NOT NULL,
    setepoch BIGINT,
    endepoch BIGINT,
    topspeed INT,
    distance INT,
    startlat DOUBLE,
    startlng DOUBLE,
    endlat DOUBLE,
    endlng DOUBLE,
    source VARCHAR(1)
);

CREATE TABLE samples (
    qtid INT NOT NULL REFERENCES trips(qtid),
    epoch BIGINT NOT NULL,
    lat DOUBLE,
    lng DOUBLE,
    speed INT
);

CREATE TABLE shocks (
    qtid INT NOT NULL REFERENCES trips(qtid),
    epoch BIGINT NOT NULL,
    force DOUBLE,
    lat DOUBLE,
    lng DOUBLE,
    speed INT
);

CREATE TABLE stops (
    stopid INT PRIMARY KEY,
    qtid INT NOT NULL REFERENCES trips(qtid),
    epoch BIGINT NOT NULL,
    lat DOUBLE,
    lng DOUBLE
);
