-- Sample data of the hook server replacement. Sign in with 9000000001 (Ravi Kumar).
-- Users and groups take the ids 1, 2, ... in the order they are inserted.
-- Days and epoch seconds are counted from the day the server starts, so the reports of the last
-- days always find attendance, work status and trips.

INSERT INTO users (usrname, mobno, bcnid, token) VALUES
 ('Ravi Kumar', '9000000001', '+919000000001', 'tok-ravi'),
 ('Suresh', '9000000002', '+919000000002', 'tok-suresh'),
 ('Anita', '9000000003', '+919000000003', 'tok-anita'),
 ('Mahesh', '9000000004', '+919000000004', 'tok-mahesh'),
 ('Kiran', '9000000005', '+919000000005', 'tok-kiran'),
 ('Priya', '9000000006', '+919000000006', 'tok-priya'),
 ('Deepa', '9000000007', '+919000000007', 'tok-deepa');

INSERT INTO grp (grpname, vertical, source, owner_usrid) VALUES
 ('Office Staff', 'GENERAL', '1', 1),
 ('City Buses', 'GENERAL', '2', 1),
 ('Branch Staff', 'GENERAL', '1', 1),
 ('Clinic Desk', 'CLINIC', '4', 1),
 ('Partner Fleet', 'GENERAL', '2', 6),
 ('Shared Vans', 'GENERAL', '2', 6);

INSERT INTO members (grpid, usrid, role) VALUES
 (1, 1, 'OWNER'), (2, 1, 'OWNER'), (3, 1, 'OWNER'), (4, 1, 'OWNER'), (5, 6, 'OWNER'),
 (5, 1, 'Manager'), (1, 2, 'Manager'), (6, 6, 'OWNER'), (6, 1, 'OWNER');

INSERT INTO beacons (bcnid, mac, btype, name, model, frmver, frmlnk, csum, rtono, lat, lng, epmcount, expiry_dt, grpid, setting) VALUES
 ('B101', 'AC:23:3F:00:01:01', 'QRAT', 'Front Desk QR', 'QR1', '1.0', 'NA', 'NA', 'NA', 12.9716, 77.5946, '5', DATE '2099-12-31', 1, '2'),
 ('B102', 'AC:23:3F:00:01:02', 'QRAT', 'Store Room QR', 'QR1', '1.0', 'NA', 'NA', 'NA', 12.9721, 77.5950, '3', DATE '1970-12-31', 1, NULL),
 ('B103', 'AC:23:3F:00:01:03', 'QRAT', 'Old Gate QR', 'QR1', '1.0', 'NA', 'NA', 'NA', 12.9730, 77.5960, '3', DATE '2020-01-31', 1, NULL),
 ('B104', 'AC:23:3F:00:01:04', 'QRAT', 'Branch Door QR', 'QR1', '1.0', 'NA', 'NA', 'NA', 12.9352, 77.6245, '1', DATE '2099-12-31', 3, NULL),
 ('B201', 'AC:23:3F:00:02:01', 'QRDR', 'Bus 1', 'QR2', '2.1', 'NA', 'NA', 'KA01F1234', 12.9716, 77.5946, '3', DATE '2099-12-31', 2, NULL),
 ('B202', 'AC:23:3F:00:02:02', 'QRDR', 'Bus 2', 'QR2', '2.1', 'NA', 'NA', 'KA01F5678', 12.9780, 77.5710, '2', DATE '1970-12-31', 2, NULL),
 ('B401', 'AC:23:3F:00:04:01', 'QRIN', 'Clinic Info QR', 'QR1', '1.0', 'NA', 'NA', 'NA', 12.9600, 77.6400, '1', DATE '1970-12-31', 4, NULL),
 ('B501', 'AC:23:3F:00:05:01', 'QRDR', 'Partner Bus', 'QR2', '2.1', 'NA', 'NA', 'KA02G1111', 13.0350, 77.5970, '2', DATE '2099-12-31', 5, NULL);

INSERT INTO links (mac, usrid, source, mode, skiploc) VALUES
 ('AC:23:3F:00:01:01', 2, '1', 'EMPLOYEE', '0'),
 ('AC:23:3F:00:01:01', 3, '1', 'EMPLOYEE', '1'),
 ('AC:23:3F:00:01:04', 2, '1', 'EMPLOYEE', '0'),
 ('AC:23:3F:00:02:01', 4, '2', 'DRVR', '0'),
 ('AC:23:3F:00:02:02', 5, '2', 'DRVR', '0');

INSERT INTO attendance (bcnid, usrid, dt, closed) VALUES
 ('B101', 2, CURRENT_DATE, 0),
 ('B101', 2, DATEADD('DAY', -1, CURRENT_DATE), 1);

INSERT INTO workstatus (bcnid, usrid, dt, setepoch, endepoch, completed, progress, plan, estimate, isactive) VALUES
 ('B101', 2, DATEADD('DAY', -1, CURRENT_DATE),
  EXTRACT(EPOCH FROM CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) + 32400,
  EXTRACT(EPOCH FROM CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) + 61200,
  'Filed the stock report', 'Audit half done', 'Finish the audit', '2h', 0);

INSERT INTO trips (qtid, bcnid, usrid, dt, setepoch, endepoch, topspeed, distance, startlat, startlng, endlat, endlng, source) VALUES
 (1, 'B201', 4, CURRENT_DATE,
  EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) + 32400,
  EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) + 36000,
  72, 12500, 12.9716, 77.5946, 12.9352, 77.6245, '2'),
 (2, 'B201', 4, DATEADD('DAY', -1, CURRENT_DATE),
  EXTRACT(EPOCH FROM CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) + 32400,
  EXTRACT(EPOCH FROM CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) + 34800,
  45, 8000, 12.9716, 77.5946, 12.9600, 77.6400, '2'),
 (3, 'B202', 5, DATEADD('DAY', -1, CURRENT_DATE),
  EXTRACT(EPOCH FROM CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) + 50400,
  EXTRACT(EPOCH FROM CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) + 54000,
  65, 20500, 12.9780, 77.5710, 13.0350, 77.5970, '3');

INSERT INTO samples (qtid, epoch, lat, lng, speed) VALUES
 (1, EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) + 32410, 12.9716, 77.5946, 30),
 (1, EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) + 33000, 12.9600, 77.6000, 55),
 (1, EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) + 33600, 12.9450, 77.6100, 72),
 (2, EXTRACT(EPOCH FROM CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) + 33000, 12.9650, 77.6200, 45);

INSERT INTO shocks (qtid, epoch, force, lat, lng, speed) VALUES
 (1, EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) + 33000, 3.5, 12.9600, 77.6000, 55);

INSERT INTO stops (stopid, qtid, epoch, lat, lng) VALUES
 (1, 1, EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) + 34200, 12.9400, 77.6150);
