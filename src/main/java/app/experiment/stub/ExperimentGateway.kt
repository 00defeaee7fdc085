package app.experiment.stub

/**
 * The product shop's experiment gateway, as the shop module registers it (ExperimentGatewayStub,
 * which overrides nothing).
 */
interface ExperimentGateway
